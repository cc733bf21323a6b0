package com.elnoren.mobile.note.ui;

import com.elnoren.core.BaseActivity;

/** The larger app's note picker; only its class is part of the group screens. */
public class NoteSelectActivity extends BaseActivity {
}
