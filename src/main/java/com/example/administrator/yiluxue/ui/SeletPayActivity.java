// Stand-in for the payment (billing) screen: it takes no payment and only shows its title.
package com.example.administrator.yiluxue.ui;

/**
 * Inherits TitleActivity's title and back-button handling without any changes.
 */
public class SeletPayActivity extends TitleActivity {
}
