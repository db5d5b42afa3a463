/*
 * Pairs a measured average speed with the node label that the server sent for it.
 */
package com.lorranix.ngtv.ui.homemenu.settings;

class SpeedResult {
    double speed;
    String node;

    public SpeedResult(double _speed, String _node) {
        speed = _speed;
        node = _node;
    }
}
