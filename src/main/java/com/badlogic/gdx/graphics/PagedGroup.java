/*
 * Horizontal pager that lays its pages side by side in an inner strip group. The strip's x picks
 * the visible page and rests at 0 minus width times the page index. PageDragListener drags the
 * strip; prevPage, nextPage and snapToPage choose a new index, and animateToPage slides the strip
 * there. addPage sizes and places each page from the current width, and setSize lays all pages out
 * again.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;

import java.util.ArrayList;

public final class PagedGroup extends ClippedGroup  {
    private int page;
    Group pages = new Group();
    /**
     * Insertion order sets each page's index and x position.
     */
    ArrayList<Group> pageList = new ArrayList<Group>(5);

    public PagedGroup() {
        addActor(pages);
        pages.addCaptureListener(new PageDragListener(this));
    }

    private void animateToPage(){
        // Moves by the gap from the current x, so the slide works from wherever a drag left the
        // strip; with width 400, page 2 and x -550, it moves by -250 to -800.
        float offset = 0 - getWidth() * page - pages.getX();
        MoveByAction act = Actions.moveBy(offset, 0, 0.2f, Interpolation.sineOut);
        pages.addAction(act);
    }

    public final void prevPage(){
        // Rounds up, so with x -550 and width 400, current is 2, and page drops to 1 only when it
        // was 2.
        int current = (int) Math.ceil(Math.abs(pages.getX())/getWidth());
        if (page == current) {
            page = current - 1;
        }
        animateToPage();
    }

    /**
     * Jumps at once with no animation.
     */
    public final void setPage(int index){
        page = index;
        pages.setX( 0 - getWidth() * index );
    }

    public final void addPage(Group page){
        page.setSize(getWidth(), getHeight());
        int index = pageList.size();
        // Each new page goes to the right of the existing ones, at width times its index.
        page.setPosition(getWidth() * index, 0);
        pageList.add(page);
        pages.addActor(page);
    }

    public final void nextPage(){
        // Rounds down, so with x -550 and width 400, current is 1, and page rises to 2 only when
        // it was 1.
        int current = (int) (Math.abs(pages.getX())/getWidth());
        if (page == current) {
            page = current + 1;
        }
        animateToPage();
    }

    public final void snapToPage(){
        // 大于一半就翻到下一页。
        float value = Math.abs(pages.getX())/getWidth();
        int current = (int) value;
        if (value - current > 0.5f) {
            page = current + 1;
        }
        else {
            page = current;
        }
        animateToPage();
    }

    @Override
    public final Actor hit(float x, float y, boolean touchable) {
        // Rejects points outside the pager, so pages scrolled out of view cannot be touched.
        if (x < 0 || x >= getWidth() || y < 0 || y >= getHeight())
            return null;
        return super.hit(x, y, touchable);
    }

    @Override
    public final void setSize(float width, float height) {
        super.setSize(width, height);
        // Keeps the strip width equal to the page count times the width, and each page at index
        // times width.
        pages.setSize(pageList.size() * width, height);
        for (Group page : pageList) {
            page.setSize(width, height);
            page.setX(width * pageList.indexOf(page));
        }
    }
}
