package com.yanglaoClient.mvp.util;

/**
 * 对话框工具（各 delegate 只持有一个实例）
 */
public class DialogUtils {
}
