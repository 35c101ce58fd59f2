package io.quamedor.supportanimator.listener;

/**
 * Tells whether an animation has started, so that its frames are passed on.
 */
public interface IRunningHandler {

    /**
     * Until this is true, the property drops the frames it receives.
     */
    boolean isRunning();
}
