/*
 * Checked exception with no fields, constructors or methods of its own.
 */
package com.welbetro.dibancheng.utils;

public class LoginFaileException extends Exception {
}
