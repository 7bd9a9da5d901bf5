/*
 * Builds the free-coins screen: a scene2d stage with a panel that slides in, holding a title, a
 * back button and a vertically scrolling list of FreeCoinRow entries. Both the back button and the
 * back key return to the shared game.storeScreen instance. Row texts are picked in Turkish or
 * English from the "dil" preference. The rate, Facebook and Twitter rows are left out once their
 * preference flags are true, while the video and invite rows are added whenever they were built.
 * Each frame clears to white, draws the logo, then updates and draws the stage.
 */
package com.selsatia.escapefromrikonv2.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.TimeUtils;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.utils.dialogs.FreeCoinRow;
import com.selsatia.utils.scene2d.MyStack;

public class FreeCoinsScreen implements Screen {

	int best;

	Sprite sprite;
	public EscapeFromRikon game;
	Vector2 touchPoint;
	long baslangicZamani;
	int language;
	Stage stage;
	MyStack myStack;
	ScrollPane pane1;
	int coins;

	public FreeCoinsScreen(final EscapeFromRikon game) {

		this.game = game;

		touchPoint = new Vector2();
		baslangicZamani = TimeUtils.millis();

		// A stored "1" selects the Turkish texts and "2" the English texts. "2" is the default
		// when the key is missing.
		language = Integer.parseInt( EscapeFromRikon.preferences.getString(
				"dil", "2"));
		// The statics database is started here, before getCoins is read at the end of the
		// constructor.
		game.staticsDatabaseInterface.startDatabase();
		
		this.game = game;
		this.stage = new Stage(new StretchViewport(Assets.assumedWidth, Assets.assumedHeight), game.batch);

		this.stage.addListener(new InputListener() {
			
			@Override
			public boolean keyUp(InputEvent event, int keycode) {
				if (keycode == Keys.BACK)
					game.setScreen(game.storeScreen);
				// Returning true marks every key-up event as handled by the stage.
				return true;
			}
		});
		
		myStack = new MyStack();
		myStack.setY(1000);

		Image image = new Image(new SpriteDrawable(Assets.pageBgRegion));
		image.setX(107);
		myStack.addActor(image);

		Assets.back_btn1.setRotation(180);
		Assets.back_btn2.setRotation(180);
		
		// Title and back label texts come from the global languageManager, while the row texts
		// below are hard-coded per language.
		Label title = new Label("", new LabelStyle(Assets.glTextSize60, null));
		title.setText(EscapeFromRikon.languageManager.getString("freecoins"));
		title.setAlignment(Align.center);
		title.setPosition(410, 423);
		myStack.addActor(title);

		Button backButton = new Button(new SpriteDrawable(Assets.back_btn1),
				new SpriteDrawable(Assets.back_btn2));
		backButton.setPosition(41, 0);
		backButton.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				game.setScreen(game.storeScreen);

			};
		});
		Label backLabel = new Label(EscapeFromRikon.languageManager
				.getString("back"), new LabelStyle(Assets.glTextSize32, null));
		backLabel.setPosition(93, 23);
		backLabel.setColor(0.18f, 0.1f, 0.04f, 1f);
		backLabel.setTouchable(Touchable.disabled);


		// Rows are only created for language 1 or 2. For any other stored value all five stay null
		// when they are added to the table.
		FreeCoinRow videoRow = null;
		FreeCoinRow facebookRow = null;
		FreeCoinRow inviteRow = null;
		FreeCoinRow twitterRow = null;
		FreeCoinRow rateRow = null;

		if (language == 1) {
			// The integer before the button text is the same in both languages (video 4, Facebook
			// 0, invite 1, Twitter 2, rate 3), so only the strings differ between the branches.
			videoRow = new FreeCoinRow(1, 1, .9f, "Video \u0130zle", Assets.storeRedShirt, game,4,
					"\u0130ZLE");

			facebookRow = new FreeCoinRow(-7, -10, .5f, "Facebook Sayfas\u0131",
					Assets.getMissionAsset( EscapeFromRikon.languageManager
							.getString("gr16")), game,0, "BE\u011eEN");

			inviteRow = new FreeCoinRow(-7, -10, .5f, "Arkada\u015flar\u0131n\u0131 Davet Et",
					Assets.getMissionAsset( EscapeFromRikon.languageManager
							.getString("gr16")), game,1, "DAVET ET");

			twitterRow = new FreeCoinRow(-7, -10, .7f, "Twitter'da Takip Et",
					Assets.getMissionAsset( EscapeFromRikon.languageManager
							.getString("gr28")), game,2, "TAK\u0130P ET");

			rateRow = new FreeCoinRow(1, 1, .9f, "Oyunu Oyla", Assets.storeRedShirt, game,3,
					"OYLA");
		}
		
		else if (language == 2){
			

			videoRow = new FreeCoinRow(1, 1, .9f, "Watch Video", Assets.storeRedShirt, game,4,
					"WATCH");

			facebookRow = new FreeCoinRow(-7, -10, .5f, "Facebook Fan Page",
					Assets.getMissionAsset( EscapeFromRikon.languageManager
							.getString("gr16")), game,0, "LIKE");

			inviteRow = new FreeCoinRow(-7, -10, .5f, "Invite Friends",
					Assets.getMissionAsset( EscapeFromRikon.languageManager
							.getString("gr16")), game,1, "INVITE");

			twitterRow = new FreeCoinRow(-7, -10, .7f, "Follow on Twitter",
					Assets.getMissionAsset( EscapeFromRikon.languageManager
							.getString("gr28")), game,2, "FOLLOW");

			rateRow = new FreeCoinRow(1, 1, .9f, "Rate the game", Assets.storeRedShirt, game,3,
					"RATE");
		}

		myStack.addActor(backButton);
		myStack.addActor(backLabel);

		Table mytable1 = new Table();
		// Rounding keeps cell positions and sizes on whole units.
		mytable1.setRound(true);
		mytable1.add(videoRow);
		mytable1.row();
		// The rows stack in the order video, rate, Facebook, invite, Twitter. Rate, Facebook and
		// Twitter are skipped when "rated", "facebookLiked" or "twitterLiked" is true; for
		// example, with only "rated" set, four rows remain.
		if(!EscapeFromRikon.preferences.getBoolean("rated", false)) {
			mytable1.add(rateRow);
			mytable1.row();
		}
		if(!EscapeFromRikon.preferences.getBoolean("facebookLiked", false)) {
			mytable1.add(facebookRow);
			mytable1.row();
		}
		mytable1.add(inviteRow);
		mytable1.row();
		if(!EscapeFromRikon.preferences.getBoolean("twitterLiked", false)) {
			mytable1.add(twitterRow);
			mytable1.row();
		}
		pane1 = new ScrollPane(mytable1);
		// Horizontal scrolling is off and vertical scrolling stays on, so the list only moves up
		// and down inside the 430x327 pane.
		pane1.setScrollingDisabled(true, false);
		pane1.setWidth(430);
		pane1.setHeight(327);
		pane1.setPosition(195, 47);

		// The slide from y=1000 to 0 moves the whole group, so adding the pane after the action
		// still animates it.
		myStack.addAction(Actions.moveTo(0, 0, 0.5f,
				Interpolation.pow3Out));

		myStack.addActor(pane1);
		stage.addActor(myStack);

		Gdx.input.setInputProcessor(stage);
		// Coins come back as a string, and a non-numeric value makes parseInt throw during
		// construction.
		coins=Integer.parseInt(game.staticsDatabaseInterface.getCoins());
	}

	public void present(float deltaTime) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.getBatch().begin();
		sprite = Assets.logoEfrSprite;
		sprite.draw(stage.getBatch());

		stage.getBatch().end();

		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {

	}

	@Override
	public void render(float delta) {
		present(delta);
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		// The stage is set as input processor here as well as in the constructor, so it takes
		// input back whenever this screen is shown after another screen has replaced the
		// processor.
		Gdx.input.setInputProcessor(stage);
		
	}

	@Override
	public void hide() {

	}
}
