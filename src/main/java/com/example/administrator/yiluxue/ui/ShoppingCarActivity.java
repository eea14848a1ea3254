/*
 * Shows only its manifest label as the title; back closes it.
 */
package com.example.administrator.yiluxue.ui;

public class ShoppingCarActivity extends TitleActivity {
}
