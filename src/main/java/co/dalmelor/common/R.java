package co.dalmelor.common;

public final class R {
    private R() {
    }
}
