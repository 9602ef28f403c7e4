package com.veldelin.nandhu.qprediction.LiveMatchClasses;

import java.io.Serializable;

/** A country that a live stream is shown in; the app reads nothing of it. */
public class StreamCountriesList implements Serializable {
}
