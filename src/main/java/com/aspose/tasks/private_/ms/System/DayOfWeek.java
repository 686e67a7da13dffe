/*
 * Holds no state. Its static initializer registers, through Enum.register, seven names with values
 * 0 to 6 and Integer as the underlying type, once, when the class is initialized.
 */
package com.aspose.tasks.private_.ms.System;

/**
 * Day names as DateTime.getDayOfWeek numbers them (0 = Sunday), looked up through
 * EnumHelper.getName(DayOfWeek.class, day).
 */
public final class DayOfWeek {
    private DayOfWeek() {
    }

    static {
        Enum.register(new Enum.SimpleEnum(DayOfWeek.class, Integer.class) {
            {
                addConstant("Sunday", 0L);
                addConstant("Monday", 1L);
                addConstant("Tuesday", 2L);
                addConstant("Wednesday", 3L);
                addConstant("Thursday", 4L);
                addConstant("Friday", 5L);
                addConstant("Saturday", 6L);
            }
        });
    }
}
