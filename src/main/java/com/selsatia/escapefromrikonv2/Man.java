/*
 * Runner physics and state machine for the player character. Each update call rescales jump speed
 * and gravity, integrates velocity and position, clamps to the ground line and resizes the
 * collision box for the current state. It then moves between run, jump, double jump and slide
 * states from touchState, dokunmaSayi, platformZiplama and platformCarpisma, which other code
 * sets. It also plays each death state's sound and marks olu once that death animation ends.
 * setState ignores requests once olumBaslangic or stateLock is set, which freezes the final death
 * state.
 */
package com.selsatia.escapefromrikonv2;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.selsatia.utils.DynamicGameObject;

public class Man extends DynamicGameObject {
    /**
     * Static, so these values are shared by every Man instance and survive creating a new one; the
     * constructor does not reset them.
     */
    public static int tshirtState = 0;
    public static boolean twitterShared = false;
    public static boolean facebookShared = false;

    /**
     * Ground line: update clamps position.y to this value. Unlike JUMP_VELOCITY and gravity, it is
     * not rescaled through Assets.
     */
    public static float BASE_HEIGHT = 74;
    public static float JUMP_VELOCITY = 600;

    public static final float WIDTH = 89;
    public static final float HEIGHT = 105;

    public static final int STATE_RUN = 0;
    public static final int STATE_JUMP = 1;
    public static final int STATE_DOUBLE_JUMP = 2;
    public static final int STATE_PLANT_DEATH = 3;
    public static final int STATE_PLANT_AUC = 4;
    public static final int STATE_SLIDE = 5;
    public static final int STATE_TRAP_DEATH_RUNINTO = 6;
    public static final int STATE_SLIDE_BEGIN = 7;
    public static final int STATE_SLIDE_END = 8;
    public static final int STATE_SHOCKED = 9;

    public static final int STORE_STATE_NOELEMENT = 0;
    public static final int STORE_STATE_MAGNET = 1;
    public static final int STORE_STATE_IMMORTALITY = 2;
    public static final int STORE_STATE_REDPOTION = 3;
    public static final int STORE_STATE_BLUEPOTION = 4;
    public static final int STORE_STATE_GREENPOTION = 5;
    public static final int STORE_STATE_AFTER_BLUEPOTION = 6;
    public static final int STORE_STATE_SHOCKITEM = 7;
    public static final int STORE_AFTER_REVIVE = 8;


    public static final int RED_TSHIRT = 13;
    public static final int BLUE_TSHIRT = 14;
    public static final int ORANGE_TSHIRT = 15;
    public static final int GOLD_YELLOW_TSHIRT = 16;

    public static final int TOUCH_STATE_DONT_TOUCH = 0;
    public static final int TOUCH_STATE_LEFT_ONE = 1;
    public static final int TOUCH_STATE_LEFT_DOUBLE = 2;
    public static final int TOUCH_STATE_RIGHT_ONE_DOWN = 3;
    public static final int TOUCH_STATE_RIGHT_ONE_UP = 4;

    /**
     * Set when a death sound starts so it plays only once; nothing here clears it.
     */
    public boolean sesKontrol = false;
    /**
     * Tap counter read by update: 1 starts a jump and 2 starts a double jump. Platform contact,
     * landing, running and a completed double jump reset it to 0.
     */
    public int dokunmaSayi = 0;
    float parallax = 0;
    boolean kontrol = true;
    public static boolean canDoubleJump;
    public boolean olu = false;
    public boolean olumBaslangic = false;
    public boolean platformCarpisma = false;
    public boolean kaymaKontrol = false;
    public int platformZiplama = 0;
    /**
     * Only the starting value; update overwrites y with the scaled value every frame.
     */
    public final Vector2 gravity = new Vector2(0, -1200);
    public int ziplama = 0;
    public int ciftZiplama = 0;
    public boolean stateLock = false;

    /**
     * Static and reset to STORE_STATE_NOELEMENT by every constructor, so creating a Man clears the
     * store item for all code that reads it.
     */
    public static int storeState;
    public Vector2 fixedPosition;
    /**
     * Collision box whose x stays at a fixed scaled screen column while y follows the character,
     * filled at the end of each update.
     */
    public Rectangle fixedBounds;

    float stateTimeRun;
    float stateTimeJump;
    float stateTimeDoubleJump;
    float stateTimePlantDeath;
    float stateTimeAuc;
    float stateTimeSlide;
    float stateTimeTrapDeathRunInto;
    float stateTimeCrouchStart;
    float stateTimeShock;
    public int touchState;
    public float stateTimeSlideBegin;
    float stateTimeSlideEnd;

    private int state;

    public int getState() {
        return state;
    }

    /**
     * Requests are dropped while olumBaslangic or stateLock is true, so every setState call in
     * update becomes a no-op after the plant death starts.
     */
    public void setState(int state) {
        if (!olumBaslangic && !stateLock)
            this.state = state;
    }

    public Man(float x, float y) {
        super(x, y, WIDTH, HEIGHT);

        fixedPosition = new Vector2(x, y);
        fixedBounds = new Rectangle();

        stateTimeRun = 0;
        stateTimeJump = 0;
        stateTimeDoubleJump = 0;
        stateTimePlantDeath = 0;
        stateTimeAuc = 0;
        stateTimeSlide = 0;
        stateTimeTrapDeathRunInto = 0;
        touchState = TOUCH_STATE_DONT_TOUCH;
        storeState = STORE_STATE_NOELEMENT;
        stateTimeSlideBegin = 0;
        stateTimeSlideEnd = 0;
    }

    public void update(float deltaTime) {

        // Recomputed every frame so physics follows the current Assets scaling. At unit scale a
        // jump reaches 600*600/(2*1200) = 150 units at 0.5 s.
        JUMP_VELOCITY = Assets.convertHeight(600);
        gravity.y = -Assets.convertHeight(1200);

        // Velocity is updated before position, so this frame's move already includes gravity. At
        // 1/60 s and unit scale, 600 becomes 580 and y rises by about 9.67.
        velocity.add(gravity.x * deltaTime, gravity.y * deltaTime);

        position.add(velocity.x * deltaTime, velocity.y * deltaTime);

        // Assigning exactly BASE_HEIGHT lets the later equality checks detect landing. Touching
        // the ground also ends any platform contact.
        if (position.y <= BASE_HEIGHT) {
            position.y = BASE_HEIGHT;
            platformCarpisma = false;
        }

        // Defaults for states without a case below. SLIDE_END and SHOCKED keep the previous
        // frame's width and height.
        bounds.x = position.x;
        bounds.y = position.y;

        switch (getState()) {
            case STATE_RUN:
                bounds.x = position.x + 10f;
                bounds.y = position.y;
                bounds.height = Assets.convertHeight(104);
                bounds.width = Assets.convertWidth(70);
                break;
            case STATE_JUMP:
                bounds.x = position.x + 20f;
                bounds.y = position.y;
                bounds.height = Assets.convertHeight(94);
                bounds.width = Assets.convertWidth(58);
                break;
            case STATE_DOUBLE_JUMP:
                bounds.x = position.x;
                bounds.y = position.y;
                bounds.height = Assets.convertHeight(94);
                bounds.width = Assets.convertWidth(91);
                break;
            case STATE_PLANT_DEATH:
                bounds.x = position.x;
                bounds.y = position.y;
                bounds.height = Assets.convertHeight(94);
                bounds.width = Assets.convertWidth(91);
                break;
            case STATE_PLANT_AUC:
                bounds.x = position.x;
                bounds.y = position.y;
                bounds.height = Assets.convertHeight(94);
                bounds.width = Assets.convertWidth(91);
                break;
            case STATE_SLIDE:
                bounds.x = position.x;
                bounds.y = position.y;
                bounds.height = Assets.convertHeight(65);
                bounds.width = Assets.convertWidth(105);
                break;
            case STATE_TRAP_DEATH_RUNINTO:
                bounds.x = position.x;
                bounds.y = position.y;
                bounds.height = Assets.convertHeight(94);
                bounds.width = Assets.convertWidth(91);
                break;
            case STATE_SLIDE_BEGIN:
                bounds.x = position.x;
                bounds.y = position.y;
                bounds.height = Assets.convertHeight(89);
                bounds.width = Assets.convertWidth(114);
                break;
        }

        // Uses bounds.width and bounds.height after the state switch, but not the later slide
        // height override.
        fixedBounds.set(Assets.convertWidth(105), position.y, bounds.width, bounds.height);

        // Timers for states not currently active are held at zero, so each animation starts from
        // its first frame when the state is entered.
        if (getState() != STATE_TRAP_DEATH_RUNINTO) {
            stateTimeTrapDeathRunInto = 0;
        }
        // Pressing down outside the slide states restarts the slide-begin timer, so a new slide
        // plays its opening animation from the start.
        if ((getState() != STATE_SLIDE_BEGIN) && (getState() != STATE_SLIDE)) {
            if (touchState == TOUCH_STATE_RIGHT_ONE_DOWN) {
                stateTimeSlideBegin = 0;
            }
        }
        if ((getState() != STATE_SLIDE_END) && (getState() != STATE_SLIDE)) {
            if (touchState == TOUCH_STATE_RIGHT_ONE_DOWN) {
                stateTimeSlideEnd = 0;
            }
        }
        // Applies to all three slide states, including SLIDE_END, which the switch above skips.
        if (getState() == STATE_SLIDE || getState() == STATE_SLIDE_BEGIN || getState() == STATE_SLIDE_END) {
            bounds.height = Assets.convertHeight(65);
        }
        if (getState() != STATE_PLANT_AUC) {
            stateTimeAuc = 0;
        }
        if (getState() != STATE_SHOCKED) {
            stateTimeShock = 0;
        }
        if (platformCarpisma) {
            dokunmaSayi = 0;
        }
        // Movement rules run only while the character is not dying or shocked.
        if ((getState() != STATE_SHOCKED) && (getState() != STATE_PLANT_DEATH) && (getState() != STATE_PLANT_AUC) && (getState() != STATE_TRAP_DEATH_RUNINTO)) {
            // A grounded character in any state other than running or sliding returns to RUN and
            // gets a fresh tap count and slide sound.
            if ((position.y == BASE_HEIGHT) && (getState() != STATE_RUN) && getState() != STATE_SLIDE && getState() != STATE_SLIDE_BEGIN) {
                setState(STATE_RUN);
                stateTimeSlide = 0;
                dokunmaSayi = 0;
                kaymaKontrol = false;
            }
            // Releasing the touch during the slide-begin animation cancels the slide.
            if ((position.y == BASE_HEIGHT) && (getState() == STATE_SLIDE_BEGIN) && touchState == TOUCH_STATE_RIGHT_ONE_UP) {
                setState(STATE_RUN);
                stateTimeSlide = 0;
                dokunmaSayi = 0;
                kaymaKontrol = false;
            }
            // The state check makes a single tap start only one jump; velocity is replaced, not
            // added to.
            if (dokunmaSayi == 1 && getState() != STATE_JUMP) {
                stateTimeJump = 0;
                setState(STATE_JUMP);
                velocity.y = JUMP_VELOCITY;
                stateTimeDoubleJump = 0;
                stateTimeSlide = 0;
                ziplama++;
            }

            // Allowed only when canDoubleJump is set and not while standing on a platform.
            // Clearing dokunmaSayi stops it from firing again next frame.
            if (canDoubleJump && (dokunmaSayi == 2 && getState() != STATE_DOUBLE_JUMP && !platformCarpisma)) {
                stateTimeDoubleJump = 0;
                stateTimeTrapDeathRunInto = 0;
                setState(STATE_DOUBLE_JUMP);
                velocity.y = JUMP_VELOCITY;
                dokunmaSayi = 0;
                ciftZiplama++;
            }

            // Keeps the plant-death timer at zero until a death state stops this block from
            // running.
            stateTimePlantDeath = 0;
        }

        if (getState() == STATE_RUN) {
            dokunmaSayi = 0;
        }

        // A jump requested by platform logic. The request is cleared only when the jump actually
        // starts.
        if (platformZiplama == 1 && getState() != STATE_JUMP) {
            stateTimeJump = 0;
            setState(STATE_JUMP);
            velocity.y = JUMP_VELOCITY;
            stateTimeDoubleJump = 0;
            stateTimeSlide = 0;
            platformZiplama = 0;
        }
        // Pulling down in the air adds 3000 per second of downward speed. At unit scale the
        // character then falls at 4200 per second squared.
        if (touchState == TOUCH_STATE_RIGHT_ONE_DOWN && !platformCarpisma) {
            velocity.add(0, -3000 * deltaTime);
        }

        // On a platform the slide starts at once with no begin animation. kaymaKontrol limits the
        // sound to one play per slide.
        if (touchState == TOUCH_STATE_RIGHT_ONE_DOWN && platformCarpisma && getState() != STATE_PLANT_AUC && getState() != STATE_PLANT_DEATH && getState() != STATE_TRAP_DEATH_RUNINTO) {
            setState(STATE_SLIDE);
            if (!kaymaKontrol) {
                Assets.playSoundLoud(Assets.slideNoiseSound);
                kaymaKontrol = true;
            }
        }
        // On the ground, SLIDE_BEGIN holds until slideAnimBegin ends at stateTimeSlideBegin, and
        // then becomes SLIDE.
        if (touchState == TOUCH_STATE_RIGHT_ONE_DOWN && position.y <= BASE_HEIGHT && getState() != STATE_PLANT_AUC && getState() != STATE_PLANT_DEATH && getState() != STATE_TRAP_DEATH_RUNINTO) {
            if (Assets.slideAnimBegin.isAnimationFinished(stateTimeSlideBegin)) {
                setState(STATE_SLIDE);
                if (!kaymaKontrol) {
                    Assets.playSoundLoud(Assets.slideNoiseSound);
                    kaymaKontrol = true;
                }
            } else {
                setState(STATE_SLIDE_BEGIN);
            }
        }


        // stateTimeAuc stays zero outside PLANT_AUC, so this fires only after that state has
        // lasted its whole animation. Setting olumBaslangic then locks the state.
        if (Assets.plantAucAnim.isAnimationFinished(stateTimeAuc)) {
            setState(STATE_PLANT_DEATH);
            olumBaslangic = true;
        }

        // Each death state plays its sound once and sets olu when its own animation has finished.
        if (getState() == STATE_PLANT_DEATH) {
            if (!sesKontrol) {
                Assets.playSoundLoud(Assets.deathPlantSound);
                sesKontrol = true;
            }

            if (Assets.plantDeathAnim.isAnimationFinished(stateTimePlantDeath)) {
                olu = true;
            }
        }
        if (getState() == STATE_SHOCKED) {
            if (!sesKontrol) {
                Assets.playSoundLoud(Assets.deathElectric);
                sesKontrol = true;
            }

            if (Assets.shockAnim.isAnimationFinished(stateTimeShock)) {
                olu = true;
            }
        }
        if (getState() == STATE_TRAP_DEATH_RUNINTO) {
            if (!sesKontrol) {
                Assets.playSoundLoud(Assets.deathSpearsSound);
                sesKontrol = true;
            }

            if (Assets.deathTrapRunIntoAnim.isAnimationFinished(stateTimeTrapDeathRunInto)) {
                olu = true;
            }
        }

        // Every timer advances, including reset ones, so a state entered this frame shows
        // deltaTime of progress on the next frame.
        stateTimeRun += deltaTime;
        stateTimeJump += deltaTime;
        stateTimeDoubleJump += deltaTime;
        stateTimePlantDeath += deltaTime;
        stateTimeAuc += deltaTime;
        stateTimeSlide += deltaTime;
        stateTimeTrapDeathRunInto += deltaTime;
        stateTimeSlideBegin += deltaTime;
        stateTimeSlideEnd += deltaTime;
        stateTimeShock += deltaTime;
    }
}
