/*
 * Shows only a title bar taken from its label; back closes it.
 */
package com.example.administrator.yiluxue.ui;

public class ClassResourceActivity extends TitleActivity {
}
