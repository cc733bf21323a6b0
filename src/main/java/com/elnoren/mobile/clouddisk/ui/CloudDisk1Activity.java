package com.elnoren.mobile.clouddisk.ui;

import com.elnoren.core.BaseActivity;

/** The larger app's cloud disk; only its class is part of the group screens. */
public class CloudDisk1Activity extends BaseActivity {
}
