/*
 * Game phases kept in Spleef.status: lobby, waiting, in game, ended.
 */
package me.devcode.Spleef;

public enum GameStatus {
    LOBBY, WAIT, INGAME, END;
}
