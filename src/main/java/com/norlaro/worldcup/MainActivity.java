package com.norlaro.worldcup;

/**
 * The launcher: BaseActivity's shell with its default title.
 */
public class MainActivity extends BaseActivity {
}
