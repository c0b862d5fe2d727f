// Stand-in for the drama SDK's extra login data.
package com.bytedance.sdk.djx.model;

public class DJXOthers {
}
