/*
 * Group that draws its children clipped to its own bounds.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;

public class ClippedGroup extends Group {

    private boolean clipEnabled = true;

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (clipEnabled) {
            // Flushing first keeps draws already batched from being cut by the new clip.
            batch.flush();
            boolean clipped = clipBegin();
            super.draw(batch, parentAlpha);
            // clipBegin returns false when the clip area is empty, and clipEnd must then not run;
            // otherwise the flush sends the children's draws while the clip is still active.
            if(clipped){
                batch.flush();
                clipEnd();
            }
        }
    }
}
