/*
 * Builds one leaderboard row for a Facebook friend: a background, a rank-name-score label and, for
 * friends other than the player, a request button that opens a FacebookRequestDialog on the stage.
 * The constructor starts a two-step download of the friend's profile picture. The first Graph API
 * request returns text that game.socialize parses into an image URL, and the second request is
 * answered by this row's own handleHttpResponse. That handler builds a texture from the image
 * bytes on the render thread and inserts a 42 by 42 icon next to the background. Failures and
 * cancellations are ignored, so the row just stays without an icon.
 */
package com.selsatia.utils.dialogs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.net.HttpStatus;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.utils.FacebookScore;
import com.selsatia.utils.scene2d.MyStack;

public class FacebookFriendRow extends MyStack implements Net.HttpResponseListener {
    ImageButton buy;
    private Label buyLabel;
    /**
     * Static id of the signed-in player, compared against each friend id to decide whether the
     * request button is added; it must be set before rows are built.
     */
    public static String myFacebookId="";

    Image icon, background;
    int language;

    public FacebookFriendRow(final EscapeFromRikon game, String sira, final FacebookScore facebookScore, int language) {
        this.language = language;
        final Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
        // With redirect=false the reply is text describing the picture rather than the image,
        // which is why a second request follows.
        httpRequest.setUrl("http://graph.facebook.com/" + facebookScore.getFriendId() + "/picture?redirect=false");
        Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
                                    @Override
                                    public void handleHttpResponse(Net.HttpResponse httpResponse) {
                                        // The first reply's status is not checked here; the second
                                        // request reports to this row, whose handler checks its
                                        // status.
                                        final Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
                                        httpRequest.setUrl(game.socialize.parseFacebookImageUrl(httpResponse.getResultAsString()));
                                        Gdx.net.sendHttpRequest(httpRequest, FacebookFriendRow.this);
                                    }

                                    public void cancelled() {}

                                    @Override
                                    public void failed(Throwable t) {
                                    }
                                }
        );

        Label lb = new Label("", new Label.LabelStyle(Assets.glTextSize32, null));
        lb.setColor(0f, 0f, 0f, 1f);
        lb.setPosition(62, 30);
        lb.setFontScale(0.72f);
        // Reads rank, a dot, name, a space and score, for example "3.<name> 1200" for rank "3" and
        // score 1200.
        lb.setText(sira + "." + facebookScore.getName() + " " + facebookScore.getScore());

        background = new Image(new SpriteDrawable(Assets.missionRowFacebook));

        buyLabel = new Label("", new Label.LabelStyle(Assets.glTextSize32, null));
        buyLabel.setColor(0f, 0f, 0f, 1f);
        buyLabel.setAlignment(Align.center);
        buyLabel.setFontScale(0.9f);
        buyLabel.setPosition(312, 30);
        buyLabel.setTouchable(Touchable.disabled);
        // Language 1 gets the Turkish caption; every other value falls back to English.
        if(language == 1){
            buyLabel.setText("İSTEK");
        }else{
            buyLabel.setText("REQUEST");
        }
        buy = new ImageButton(new SpriteDrawable(Assets.buy_button1), new SpriteDrawable(Assets.buy_button2));
        buy.addListener(new ClickListener() {

            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // A new dialog is built on every click and added to the row's stage, so the row
                // must be on a stage by then.
                FacebookRequestDialog requestDialog = new FacebookRequestDialog(game, facebookScore.getName(), language, facebookScore.getFriendId());
                requestDialog.setPosition(243, 114);
                getStage().addActor(requestDialog);
            }
        });
        buy.setPosition(260, 11);
        // Transform must be on for setScale to change how the button and its children draw.
        buy.setTransform(true);
        buy.setScale(0.8f);

        add(background);
        add(lb);
        if(!facebookScore.getFriendId().equals(myFacebookId)){
            add(buy);
            add(buyLabel);
        }
    }

    public Button getButton(){
        return buy;
    }

    @Override
    public void handleHttpResponse(final Net.HttpResponse httpResponse) {
        // Handles the image request sent from the first callback and runs off the render thread.
        final int statusCode = httpResponse.getStatus().getStatusCode();

        Gdx.app.log("Statuscodeeet", "" + statusCode);
        // A status other than 200 is only logged, and no icon is added.
        if (statusCode != HttpStatus.SC_OK) {
            Gdx.app.log("NetAPITest", "An error ocurred since statusCode is not OK");
        } else {
            //Get bytes of the image
            final byte[] rawImageBytes = httpResponse.getResult();
            //We are not currently in the main thread
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {


                    // Texture creation needs the render thread's GL context, which is why this
                    // block runs through postRunnable.
                    Pixmap pixmap = new Pixmap(rawImageBytes, 0, rawImageBytes.length);
                    int originalWidth = pixmap.getWidth();
                    int originalHeight = pixmap.getHeight();

                    // Pad to a power-of-two size; the real size is kept for the TextureRegion below
                    int width = MathUtils.nextPowerOfTwo(pixmap.getWidth());
                    // Example: a 50 by 50 picture gets a 64 by 64 pixmap, with the image in its
                    // top-left 50 by 50.
                    int height = MathUtils.nextPowerOfTwo(pixmap.getHeight());

                    // We create a power of two pixmap and draw the read Pixmap into it
                    Pixmap potPixmap = new Pixmap(width, height, pixmap.getFormat());
                    potPixmap.drawPixmap(pixmap, 0, 0, 0, 0, pixmap.getWidth(), pixmap.getHeight());

                    pixmap.dispose();

                    // Null format keeps the pixmap's format, with no mipmaps. The pixmap is not
                    // disposed and the data is managed, so the texture can be rebuilt from
                    // potPixmap after a GL context loss.
                    Texture texture = new Texture(new PixmapTextureData(potPixmap, null, false, false, true));
                    // The region covers only the original image area, not the padded texture
                    icon = new Image(new TextureRegionDrawable(new TextureRegion(texture, 0, 0, originalWidth, originalHeight)));
                    // Shown at 42 by 42 whatever the picture's own size.
                    icon.setSize(42, 42);
                    icon.setPosition(11, 14);
                    // Places the icon just before background in the child order.
                    FacebookFriendRow.this.addActorBefore(background, icon);
                }
            });
        }
    }

    public void cancelled() {}

    @Override
    public void failed(Throwable t) {
    }

}
