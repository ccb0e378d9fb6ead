package com.telvorix.speedcard;

public final class BuildConfig {
}
