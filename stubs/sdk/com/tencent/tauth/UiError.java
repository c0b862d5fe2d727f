// Stand-in for the QQ SDK's error (the stand-in's shares never fail).
package com.tencent.tauth;

public class UiError {
    public String errorMessage;
}
