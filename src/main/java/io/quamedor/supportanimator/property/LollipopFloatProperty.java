/*
 * A float Property that stores nothing: set turns into onSupportAnimationUpdate only while the
 * handler reports running, and get always returns 0f.
 */
package io.quamedor.supportanimator.property;

import android.annotation.TargetApi;
import android.util.Property;

import io.quamedor.supportanimator.listener.IRunningHandler;
import io.quamedor.supportanimator.listener.SupportAnimatorListener;

@TargetApi(14)
public class LollipopFloatProperty extends Property<SupportAnimatorListener, Float> {

    private IRunningHandler mRunningHandler;

    public LollipopFloatProperty(IRunningHandler runningHandler) {
        super(Float.class, "LollipopFloatProperty");
        mRunningHandler = runningHandler;
    }

    @Override
    public void set(SupportAnimatorListener object, Float value) {
        // The incoming value is ignored; because the handlers set the flag in onAnimationStart,
        // any set before that call sends no update.
        if (mRunningHandler.isRunning())
            object.onSupportAnimationUpdate();
    }

    @Override
    public Float get(SupportAnimatorListener object) {
        return 0f;
    }
}
