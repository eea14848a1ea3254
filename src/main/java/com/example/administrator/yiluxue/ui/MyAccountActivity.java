/*
 * Title-only screen; the title and the back button come from TitleActivity.
 */
package com.example.administrator.yiluxue.ui;

public class MyAccountActivity extends TitleActivity {
}
