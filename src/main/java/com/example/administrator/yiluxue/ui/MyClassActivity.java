/*
 * Title-only screen whose label and back handling come from TitleActivity.
 */
package com.example.administrator.yiluxue.ui;

public class MyClassActivity extends TitleActivity {
}
