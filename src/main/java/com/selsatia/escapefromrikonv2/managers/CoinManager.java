/*
 * Keeps the coins of a run. guncelle animates each coin, then scores pickups against the player,
 * then pulls nearby coins in while the magnet store state is active. Coins are laid out from
 * integer patterns in which 1, 2 and 3 choose yellow, blue and red. A picked coin is hidden rather
 * than removed, so render can still show its glitter. Pickups add to dunya.altinSayisi and to
 * shared counters in Missions.
 */
package com.selsatia.escapefromrikonv2.managers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;
import com.selsatia.escapefromrikonv2.Assets;
import com.selsatia.escapefromrikonv2.Constants;
import com.selsatia.escapefromrikonv2.Desenler;
import com.selsatia.escapefromrikonv2.Dunya;
import com.selsatia.escapefromrikonv2.GameLevels;
import com.selsatia.escapefromrikonv2.Man;
import com.selsatia.escapefromrikonv2.Missions;
import com.selsatia.escapefromrikonv2.items.Coin;
import com.selsatia.utils.scene2d.RectangleRenderer;

import java.util.Random;

public class CoinManager extends Manager<Coin> implements ManagerInterface{

    /**
     * Scratch reference shared by the update, collision and magnet loops.
     */
    Coin coin;
    Coin coinFonk;
    Man myMan;
    Dunya dunya;
    Sprite sprite;
    Random randNesne;
    int rand;
    public Coin continueCoin;
    double rand2;
    int doubleCoins;
    Circle radius;
    /**
     * Reused target vector for the magnet pull, so no Vector2 is allocated per coin.
     */
    Vector2 temp;
    Coin yellowCoin;
    Coin blueCoin;
    Coin redCoin;

    public CoinManager(final Dunya dunya) {
        super(150);
        myMan = dunya.myMan;
        this.dunya = dunya;
        randNesne = new Random();
        // Picks a random pattern index below Desenler.listSize and a random value in [1, 4), both
        // kept in fields.
        rand = randNesne.nextInt(Desenler.listSize);
        rand2 = 1 + randNesne.nextDouble() * (4 - 1);
        // Circle of radius 400 centred on the player; the magnet step re-centres it before each
        // test.
        radius = new Circle(myMan.position, 400f);
        temp = new Vector2();
        // Fills the manager with 150 coins at the origin up front.
        for (int i = 0; i < 150; i++) {
            add(new Coin(0, 0));
        }
        // Kept apart from the manager's list, so the update, collision and render loops do not
        // touch it.
        continueCoin = new Coin(0f, 0f);
    }

    @Override
    protected Coin newObject() {
        return new Coin(0f, 0f);
    }

    @Override
    public void guncelle(float deltaTime, boolean carpisma) {
        // Order matters: coins animate first, then pickups are scored, then the magnet moves
        // coins, so a pulled coin is tested for overlap on the next frame.
        int lenght = getSize();
        for (int i = 0; i < lenght; i++) {
            coin = get(i);
            coin.update(deltaTime);
        }
        carpismaKontrolEt();
        if (Man.storeState == Man.STORE_STATE_MAGNET) {
            altinMiknatisHesabi();
        }
    }

    @Override
    public void carpismaKontrolEt() {
        int lenght = getSize();
        for (int i = 0; i < lenght; i++) {
            coin = get(i);
            // The visible check stops a hidden coin from scoring twice while it still overlaps the
            // player.
            if (coin.bounds.overlaps(myMan.bounds) && coin.visible) {
                coin.visible = false;
                Assets.playSoundLow(Assets.coinSound);
                if (coin.getType() == Coin.YELLOW) {
                    // Yellow, blue and red add 1, 2 and 3 to altinSayisi, doubled to 2, 4 and 6
                    // when storeItemProgress[6] is 1; magnet pickups add the plain value to
                    // coinsWithMagnet, and blue and red also raise their own mission counters.
                    if (GameLevels.storeItemProgress[6] == 1) {
                        dunya.altinSayisi += 2;
                    } else {
                        dunya.altinSayisi += 1;
                    }
                    if (Man.storeState == Man.STORE_STATE_MAGNET) {
                        Missions.coinsWithMagnet += 1;
                    }
                } else if (coin.getType() == Coin.BLUE) {

                    if (GameLevels.storeItemProgress[6] == 1) {
                        dunya.altinSayisi += 4;
                    } else {
                        dunya.altinSayisi += 2;
                    }
                    Missions.blueCoinsTemp += 1;
                    if (Man.storeState == Man.STORE_STATE_MAGNET) {
                        Missions.coinsWithMagnet += 2;
                    }
                } else if (coin.getType() == Coin.RED) {

                    if (GameLevels.storeItemProgress[6] == 1) {
                        dunya.altinSayisi += 6;
                    } else {
                        dunya.altinSayisi += 3;
                    }
                    Missions.redCoinsTemp += 1;
                    if (Man.storeState == Man.STORE_STATE_MAGNET) {
                        Missions.coinsWithMagnet += 3;
                    }
                }
            }
        }
    }

    // Pulls coins inside the magnet radius towards the player
    public void altinMiknatisHesabi() {
        int len = getSize();
        for (int i = 0; i < len; i++) {
            coin = get(i);
            // Re-centred on the player for every coin, so each test uses the current position;
            // only coins within 400 units are pulled.
            radius.set(myMan.position.x, myMan.position.y, 400f);
            if (radius.contains(coin.position)) {
                // A pulled coin gets a velocity pointing at the player's centre: 800 units per
                // second for coins ahead of the centre, 800 plus Dunya.SABIT.x for the rest. For
                // example, a coin 300 units straight ahead at 60 fps moves 800/60, about 13.3
                // units, toward the player each frame.
                if (coin.position.x > myMan.position.x + myMan.bounds.width / 2f) {
                    temp.set(myMan.position.x + myMan.bounds.width / 2f, myMan.position.y + myMan.bounds.height / 2f);
                    coin.velocity.set(temp);
                    coin.velocity.sub(coin.position).nor().scl(800f);
                    // Steps with Gdx.graphics.getDeltaTime() rather than the deltaTime passed to
                    // guncelle.
                    coin.position.add(coin.velocity.x * Gdx.graphics.getDeltaTime(), coin.velocity.y * Gdx.graphics.getDeltaTime());
                } else {
                    temp.set(myMan.position.x + myMan.bounds.width / 2f, myMan.position.y + myMan.bounds.height / 2f);
                    coin.velocity.set(temp);
                    coin.velocity.sub(coin.position).nor().scl(Dunya.SABIT.x + 800f);
                    coin.position.add(coin.velocity.x * Gdx.graphics.getDeltaTime(), coin.velocity.y * Gdx.graphics.getDeltaTime());
                }
            }
        }
    }

    /**
     * Column j goes to x = j*Coin.WIDTH + aralik and row i goes to y =
     * (desen.length-1-i)*Coin.HEIGHT + yekseni, so the last row sits at yekseni and row 0 sits
     * highest. In a 3-row pattern, cell [0][2] lands at 2*WIDTH + aralik, 2*HEIGHT + yekseni.
     */
    public void elemanlariEkle(int[][] desen, float yekseni, float aralik) {
        for (int i = desen.length - 1; i >= 0; i--) {
            // Every row is read with the length of row 0, so each row must be at least that long;
            // cells other than 1, 2 and 3 leave gaps.
            for (int j = 0; j < desen[0].length; j++) {
                if (desen[i][j] == 1) {
                    coin = obtain().set(j * Coin.WIDTH + aralik, (desen.length - 1 - i) * Coin.HEIGHT + yekseni);
                    coin.setType(Coin.YELLOW);
                    add(coin);
                } else if (desen[i][j] == 2) {
                    coin = obtain().set(j * Coin.WIDTH + aralik, (desen.length - 1 - i) * Coin.HEIGHT + yekseni);
                    coin.setType(Coin.BLUE);
                    add(coin);
                } else if (desen[i][j] == 3) {
                    coin = obtain().set(j * Coin.WIDTH + aralik, (desen.length - 1 - i) * Coin.HEIGHT + yekseni);
                    coin.setType(Coin.RED);
                    add(coin);
                }
            }
        }
    }

    public void render(final SpriteBatch batcher) {
        // Visible coins are drawn only between 200 converted units behind and 800 ahead of the
        // player; hidden coins show their glitter instead, with no range check, unless the magnet
        // is active.
        for (int i = 0; i < getSize(); i++) {
            coinFonk = get(i);
            if (coinFonk.visible) {
                if (myMan.position.x + Assets.convertWidth(800f) > coinFonk.position.x && coinFonk.position.x > myMan.position.x - Assets.convertWidth(200f)) {
                    renderCoin(coinFonk, batcher);
                }
            } else if (Man.storeState != Man.STORE_STATE_MAGNET) {
                renderGlitter(coinFonk, batcher);
            }
        }
    }

    /**
     * Does nothing here; coins are placed through the three-argument overload.
     */
    @Override
    public void elemanlariEkle() {

    }

    public void renderCoin(Coin coin, SpriteBatch batch) {
        if (Constants.DEBUG_MODE == 0) {
            RectangleRenderer.draw(batch, coin.bounds.x, coin.bounds.y, coin.bounds.width, coin.bounds.height);
        }
        // The animation is chosen by type and sampled in a loop at the coin's stateTime; width and
        // height are both scaled with convertWidth.
        if (coin.getType() == Coin.YELLOW) {
            sprite = (Sprite) Assets.yellowCoinAnim.getKeyFrame(coin.stateTime, true);
            sprite.setPosition(coin.position.x, coin.position.y);
            sprite.setSize(Assets.convertWidth(Coin.WIDTH), Assets.convertWidth(Coin.HEIGHT));
            sprite.draw(batch);
        } else if (coin.getType() == Coin.BLUE) {
            sprite = (Sprite) Assets.blueCoinAnim.getKeyFrame(coin.stateTime, true);
            sprite.setPosition(coin.position.x, coin.position.y);
            sprite.setSize(Assets.convertWidth(Coin.WIDTH), Assets.convertWidth(Coin.HEIGHT));
            sprite.draw(batch);
        } else if (coin.getType() == Coin.RED) {
            sprite = (Sprite) Assets.redCoinAnim.getKeyFrame(coin.stateTime, true);
            sprite.setPosition(coin.position.x, coin.position.y);
            sprite.setSize(Assets.convertWidth(Coin.WIDTH), Assets.convertWidth(Coin.HEIGHT));
            sprite.draw(batch);
        }
    }

    public void renderGlitter(Coin coin, SpriteBatch batch) {
        // The end of the yellow glitter animation decides for all three types, and the glitter
        // plays once because its frames are sampled without looping.
        if (!Assets.yellowGlitterAnim.isAnimationFinished(coin.glitter.stateTime)) {
            if (coin.getType() == Coin.YELLOW) {
                sprite = (Sprite) Assets.yellowGlitterAnim.getKeyFrame(coin.glitter.stateTime, false);
                sprite.setPosition(coin.position.x, coin.position.y);
                sprite.setSize(Assets.convertWidth(45f), Assets.convertWidth(44f));
                sprite.draw(batch);
            } else if (coin.getType() == Coin.BLUE) {
                sprite = (Sprite) Assets.blueGlitterAnim.getKeyFrame(coin.glitter.stateTime, false);
                sprite.setPosition(coin.position.x, coin.position.y);
                sprite.setSize(Assets.convertWidth(45f), Assets.convertWidth(44f));
                sprite.draw(batch);
            } else if (coin.getType() == Coin.RED) {
                sprite = (Sprite) Assets.redGlitterAnim.getKeyFrame(coin.glitter.stateTime, false);
                sprite.setPosition(coin.position.x, coin.position.y);
                sprite.setSize(Assets.convertWidth(45f), Assets.convertWidth(44f));
                sprite.draw(batch);
            }
        }
    }

}
