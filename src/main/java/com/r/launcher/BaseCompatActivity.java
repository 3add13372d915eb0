package com.r.launcher;

/**
 * The launcher's screens with a toolbar (help, drawer sorting, hidden apps...) share the select
 * library's base: its toolbar above the content, Up acting as Back.
 */
public class BaseCompatActivity extends com.welrovan.select.activities.BaseCompatActivity {
}
