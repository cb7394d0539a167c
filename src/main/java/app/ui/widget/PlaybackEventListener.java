/*
 * Maps integer event codes from a FullAdWidget to actions on the NativeAdController's presenter: 1
 * is a click, 2 a close request, 3 a mute toggle, 4 a secondary click and 5 a close request that
 * canClose must allow. Any other code is ignored.
 */
package app.ui.widget;

import com.vungle.warren.ui.view.FullAdWidget;

public class PlaybackEventListener implements FullAdWidget.b_2 {
    public final NativeAdController controller;

    public PlaybackEventListener(NativeAdController controller) {
        this.controller = controller;
    }

    @Override
    public void a(int event) {
        switch (event) {
            case 1:
                NativeAdController.getPresenter(controller).handleClick(null);
                break;
            case 2:
                NativeAdController.getPresenter(controller).onCloseRequested();
                break;
            case 3:
                // The toggle happens only once a media player exists; the flag is flipped first,
                // and the same new value is then sent to the presenter and the widget so both
                // agree.
                if (NativeAdController.getMediaPlayer(controller) != null) {
                    NativeAdController.toggleMuted(controller);
                    NativeAdController.getPresenter(controller).onMuteChanged(NativeAdController.isMuted(controller));
                    controller.widget.setMuted(NativeAdController.isMuted(controller));
                }
                break;
            case 4:
                NativeAdController.getPresenter(controller).handleSecondaryClick();
                break;
            case 5:
                // Unlike code 2, code 5 requests a close only when canClose returns true;
                // otherwise the event is dropped.
                if (NativeAdController.canClose(controller)) {
                    NativeAdController.getPresenter(controller).onCloseRequested();
                }
                break;
            default:
                break;
        }
    }
}
