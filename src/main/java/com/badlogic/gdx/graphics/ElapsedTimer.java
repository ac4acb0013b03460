/*
 * Measures wall-clock milliseconds from construction and logs them under a label.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.utils.Logger;
import com.badlogic.gdx.utils.TimeUtils;

public final class ElapsedTimer {
    /**
     * At DEBUG level the Logger also prints info messages, which logElapsed relies on.
     */
    private static Logger logger = new Logger("Tick",Logger.DEBUG);

    private long startMillis;
    private String label;

    /** 创建一个简易定时器，传入名字
     *
     * @param name 定时器的名字
     */
    public ElapsedTimer(String name) {
        label = name;
        startMillis = TimeUtils.millis();
    }

    /** 记录用时到日志 */
    public final void logElapsed(){
        // Always measured from construction, so repeated calls give running totals, not intervals.
        long tickDur = TimeUtils.timeSinceMillis(startMillis);
        logger.info(label + " - 用时 " + tickDur + " 毫秒");
    }
}
