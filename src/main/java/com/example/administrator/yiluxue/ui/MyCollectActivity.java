/*
 * Shows its manifest label as the title; the back button closes it.
 */
package com.example.administrator.yiluxue.ui;

public class MyCollectActivity extends TitleActivity {
}
