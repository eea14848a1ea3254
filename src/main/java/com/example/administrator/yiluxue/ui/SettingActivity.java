/*
 * Title-only screen; TitleActivity sets the label and closes it on back.
 */
package com.example.administrator.yiluxue.ui;

public class SettingActivity extends TitleActivity {
}
