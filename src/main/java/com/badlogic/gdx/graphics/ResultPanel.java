/*
 * Waits, then shows the win or lose dialog for a round. Each trigger locks touch and queues a
 * delayed action that runs winAction or loseAction. Those set touchLocked, stop act by clearing
 * enabled, and show a GameResultDialog. freeze pauses act, and resume restarts it only while
 * touchLocked is false.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class ResultPanel extends BaseScreen{
    public boolean skipUnlocked;
    public boolean isReady;
    public boolean tip1Unlocked;
    public boolean tip2Unlocked;
    private boolean enabled = true;
    public boolean touchLocked = false;
	Runnable winAction = new Runnable() {
		@Override
		public void run() {
			showWinMessage();
		}
	};
	Runnable loseAction = new Runnable() {
		@Override
		public void run() {
			showLoseMessage();
		}
	};

    public ResultPanel() {
        setTransform(true);
    }

    // the delay argument is ignored; the wait is always 1.5 seconds
    public final void failAfterDelay(float delay) {
        lockTouch();
        addAction(Actions.delay(1.5f, Actions.run(loseAction)));
    }

	@Override
	public void act(float delta) {
	    // While enabled is false, super.act is skipped, so queued delays and children's actions
	    // stop advancing.
	    if (enabled) {
            super.act(delta);
        }
	}

    public final void winAfterDelay(float delay) {
        lockTouch();
        // Unlike the fail variant, this one uses the delay passed in, in seconds.
        addAction(Actions.delay(delay, Actions.run(winAction)));
    }
	
	public final void lockTouch() {
		touchLocked = true;
		setTouchable(Touchable.disabled);
	}

    public final void freeze() {
	    enabled = false;
    }

    public final void resume() {
        // Any trigger or result dialog sets touchLocked, and after that resume leaves act paused.
        if (!touchLocked) {
            enabled = true;
        }
    }

	public final void showWinMessage() {
	    touchLocked = true;
	    // Stopping act here keeps any other queued result action from running after the dialog is
	    // shown.
	    enabled = false;
		GameResultDialog dialog = new GameResultDialog();
		dialog.showWin();
		stage.show(dialog);
	}

    public final void showLoseMessage() {
        touchLocked = true;
        enabled = false;
        GameResultDialog dialog = new GameResultDialog();
        dialog.showDefeat();
        stage.show(dialog);
    }

	public final void failSoon() {
        lockTouch();
		// Same as the delayed variants, but the wait is fixed at 0.5 seconds.
		addAction(Actions.delay(0.5f, Actions.run(loseAction)));
	}

    public final void winSoon() {
        lockTouch();
        addAction(Actions.delay(0.5f, Actions.run(winAction)));
    }
}
