/*
 * Plain holder for one match event: player, time and type_of_event, all strings. Each is set and
 * read only through its getter and setter, and stays null until set.
 */
package com.norlaro.worldcup.model;

/**
 * One match event: the player, the minute and the kind of event.
 */
public class ListHomeTeam {

    private String player;
    private String time;
    private String type_of_event;

    public String getPlayer() {
        return player;
    }

    public void setPlayer(String player) {
        this.player = player;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType_of_event() {
        return type_of_event;
    }

    public void setType_of_event(String type_of_event) {
        this.type_of_event = type_of_event;
    }
}
