/*
 * Title-only screen that shows its manifest label and closes on back.
 */
package com.example.administrator.yiluxue.ui;

public class CertificateActivity extends TitleActivity {
}
