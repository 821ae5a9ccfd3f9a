/*
 * Each key pairs an action with a value. The digit keys and numX use add with their character as
 * value. del and del_c share delete and differ only in value, and clean carries 清空.
 */
package com.talvenix.common.event;

/**
 * 数字键盘的按键：显示的文字和按下的动作
 */
public enum KeyboardEnum {
    one(ActionEnum.add, "1"),
    two(ActionEnum.add, "2"),
    three(ActionEnum.add, "3"),
    four(ActionEnum.add, "4"),
    five(ActionEnum.add, "5"),
    sex(ActionEnum.add, "6"),
    seven(ActionEnum.add, "7"),
    eight(ActionEnum.add, "8"),
    nine(ActionEnum.add, "9"),
    zero(ActionEnum.add, "0"),
    numX(ActionEnum.add, "X"),
    del(ActionEnum.delete, "del"),
    del_c(ActionEnum.delete, "删除"),
    clean(ActionEnum.clean, "清空");

    public enum ActionEnum {
        add, delete, clean, cancel, sure
    }

    private final ActionEnum type;
    private final String value;

    KeyboardEnum(ActionEnum type, String value) {
        this.type = type;
        this.value = value;
    }

    public ActionEnum getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
