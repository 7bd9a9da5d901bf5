/*
 * Holds three pause-menu mission rows, one for each of the first three active missions, and
 * animates them sliding in from the left and back out. The constructor and updateRows read entries
 * 0 to 2 of missions.activeMissions, so that list needs at least three entries whenever either
 * runs. Rows appear only after addToStage. showRows only queues actions, which the stage then
 * plays.
 */
package com.selsatia.utils.scene2d;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selsatia.escapefromrikonv2.EscapeFromRikon;
import com.selsatia.escapefromrikonv2.Missions;

public class MissionsList {
    public PauseMissionRow pauseMissionRow1;
    public PauseMissionRow pauseMissionRow2;
    public PauseMissionRow pauseMissionRow3;

    Missions missions;

    /**
     * Shared vertical base: the rows sit at base plus 191, 133 and 75, which puts them 58 units
     * apart.
     */
    int sabit = 100;

    public MissionsList(EscapeFromRikon game, Missions missions) {
        this.missions = missions;

        pauseMissionRow1 = new PauseMissionRow(game, missions.activeMissions.get(0));
        // Each row starts at x -473, the same x that showRows sends it back to.
        pauseMissionRow1.setPosition(-473, sabit +191);


        pauseMissionRow2 = new PauseMissionRow(game, missions.activeMissions.get(1));
        pauseMissionRow2.setPosition(-473, sabit +133);

        pauseMissionRow3 = new PauseMissionRow(game, missions.activeMissions.get(2));
        pauseMissionRow3.setPosition(-473, sabit +75);
    }

    public void addToStage(Stage stage) {
        stage.addActor(pauseMissionRow1);
        stage.addActor(pauseMissionRow2);
        stage.addActor(pauseMissionRow3);
    }

    public void updateRows() {
        // The same row actors are kept and only pointed at the current missions, so rows already
        // on the stage update in place.
        pauseMissionRow1.setId(missions.activeMissions.get(0));
        pauseMissionRow2.setId(missions.activeMissions.get(1));
        pauseMissionRow3.setId(missions.activeMissions.get(2));
    }

    public void showRows() {
        // Each row slides to x 200 over 1 second with pow3Out easing, waits 2 seconds, then slides
        // back to -473 over 1 second, which is 4 seconds in total.
        pauseMissionRow1.addAction(Actions.sequence(Actions.moveTo(200, sabit +191, 1, Interpolation.pow3Out), Actions.delay(2, Actions.moveTo(-473, sabit +191, 1, Interpolation.pow3Out))));
        pauseMissionRow2.addAction(Actions.sequence(Actions.moveTo(200, sabit +133, 1, Interpolation.pow3Out), Actions.delay(2, Actions.moveTo(-473, sabit +133, 1, Interpolation.pow3Out))));
        pauseMissionRow3.addAction(Actions.sequence(Actions.moveTo(200, sabit +75, 1, Interpolation.pow3Out), Actions.delay(2, Actions.moveTo(-473, sabit +75, 1, Interpolation.pow3Out))));
    }
}
