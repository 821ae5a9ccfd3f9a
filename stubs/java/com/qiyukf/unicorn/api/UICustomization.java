// Stand-in for the Qiyu customer-service SDK's look settings of the service screen (UICustomization).
package com.qiyukf.unicorn.api;

public class UICustomization {
    public String leftAvatar;
    public boolean titleCenter;
}
