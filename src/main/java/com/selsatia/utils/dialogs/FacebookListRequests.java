/*
 * Shows the player's friend requests in a scrollable popup. Each FacebookRequest in the given
 * Array becomes a FacebookRequestRow inside a Table, and the Table is wrapped in a ScrollPane that
 * scrolls only vertically. A close icon sits beside it, and the title is drawn each frame. The
 * rows are not built in the constructor; each one is posted with Gdx.app.postRunnable, so it is
 * added to the table later on the render thread, after the dialog already exists. A null or empty
 * array leaves the table empty.
 */
package com.selsatia.utils.dialogs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.utils.DrawText;
import com.selsatia.utils.FacebookRequest;
import com.selsatia.utils.scene2d.MyStack;

public class FacebookListRequests extends MyStack {
    int language;
    EscapeFromRikon game;
    DrawText drawText;
    Table myTable;
    ScrollPane scrollPane;
    /**
     * Stored here and handed on, the same instance, to every row.
     */
    GiftBoxManager giftBoxManager;

    /**
     * requests is a raw Array whose elements are cast to FacebookRequest one by one.
     */
    public FacebookListRequests(final EscapeFromRikon game, final int language, final GiftBoxManager giftBoxManager, Array requests) {
        this.giftBoxManager = giftBoxManager;
        this.language = language;
        this.game = game;
        drawText = new DrawText(game.batch);
        Image bg = new Image(new SpriteDrawable(Assets.popupPage));
        myTable = new Table();

        if (requests != null && requests.size > 0) {
            myTable.clear();
            for (int i = 0; i < requests.size; i++) {
                // A final local, so each posted runnable captures its own request and not the
                // changing loop index.
                final FacebookRequest request = (FacebookRequest) requests.get(i);
                // Postponing the work means the rows show up on a later frame. Runnables run in
                // the order they were posted, so rows keep the order of requests, one per table
                // row.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        FacebookRequestRow row = new FacebookRequestRow(game, request, language, giftBoxManager);
                        // Turning on transform lets the 0.87 scale affect how the row is drawn.
                        row.setTransform(true);
                        row.setScale(0.87f);
                        myTable.row();
                        myTable.add(row);
                        // Aligns the table's content to the top, so a short list starts at the top
                        // of the viewport.
                        myTable.align(Align.top);
                    }
                });
            }
        }
        scrollPane = new ScrollPane(myTable);
        // Horizontal scrolling is off and vertical stays on, so the 320 by 170 viewport at (20,
        // 20) moves its rows only up and down.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setWidth(320);
        scrollPane.setHeight(170);
        scrollPane.setPosition(20, 20);

        final Image close = new Image(new TextureRegionDrawable(Assets.closeSprite));
        close.setOrigin(Assets.closeSprite.getWidth() / 2, Assets.closeSprite.getHeight() / 2);
        close.setPosition(bg.getWidth() - 30, bg.getHeight() - 35);
        close.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Only hides the dialog; this popup stores no close count and hides no
                // RectangleRenderer.
                setVisible(false);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                close.addAction(Actions.scaleTo(1.1f, 1.1f, 0.5f, Interpolation.bounceOut));
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                close.addAction(Actions.scaleTo(1f, 1f, 0.5f, Interpolation.bounceOut));
                super.touchUp(event, x, y, pointer, button);
            }
        });

        add(bg);
        add(close);
        add(scrollPane);
    }

    /**
     * Title only: white, Turkish heading for language 1, English for any other value, at the same
     * (175, 285) offset as the other dialogs.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        drawText.setColor(1, 1, 1);
        if (language == 1) {
            drawText.drawCentered(Assets.glTextSize60, "İSTEKLER", getX() + 175, getY() + 285, 0.75f);
        } else {
            drawText.drawCentered(Assets.glTextSize60, "REQUESTS", getX() + 175, getY() + 285, 0.75f);
        }
    }
}
