// Stand-in for the nearme game-center SDK, which no registry serves: only what this project calls.
package com.nearme.game.sdk.callback;

public interface GameExitCallback {
    void exitGame();
}
