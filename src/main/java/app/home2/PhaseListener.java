/*
 * Callback interface with two no-argument hooks, onStart and onFinish.
 */
package app.home2;

public interface PhaseListener{
    void onStart();
    void onFinish();
}
