/*
 * Application class that takes all its behaviour from SuperApplication and adds none.
 */
package com.caldavel.vip;

import com.supersdk.application.SuperApplication;

public class GameApplication extends SuperApplication {
}
