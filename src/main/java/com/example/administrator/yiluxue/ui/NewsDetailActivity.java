/*
 * Title-only screen; TitleActivity supplies the title text and back behaviour.
 */
package com.example.administrator.yiluxue.ui;

public class NewsDetailActivity extends TitleActivity {
}
