/*
 * Inherits everything from TitleActivity: the label as title, and back finishes it.
 */
package com.example.administrator.yiluxue.ui;

public class DownloadManagerActivity1 extends TitleActivity {
}
