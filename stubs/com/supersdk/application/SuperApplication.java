// Stand-in for the game SDK's Application (the SDK, a sign-in and billing service, is not rebuilt here).
package com.supersdk.application;

import android.app.Application;

public class SuperApplication extends Application {
}
