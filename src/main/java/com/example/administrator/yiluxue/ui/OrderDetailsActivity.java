/*
 * Title-only screen that takes its title from the manifest label and closes on back.
 */
package com.example.administrator.yiluxue.ui;

public class OrderDetailsActivity extends TitleActivity {
}
