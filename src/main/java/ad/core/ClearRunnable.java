/*
 * When run, restores volume through VolumeController's static restoreVolume; the held owner is not
 * consulted.
 */
package ad.core;

public class ClearRunnable implements Runnable {
    public final VolumeController owner;

    public ClearRunnable(VolumeController volumeController) {
        this.owner = volumeController;
    }

    @Override
    public void run() {
        VolumeController.restoreVolume();
    }
}
