/*
 * Adds nothing to BaseActivity; subclasses get only a separate base type to extend.
 */
package com.elnoren.core;

public class BaseToolbarActivity extends BaseActivity {
}
