// Stand-in for the drama SDK's signed-in user.
package com.bytedance.sdk.djx.model;

public class DJXUser {
}
