package com.prilelix.charge;

public enum Operator {
    Irancell,
    HamraheAval
}
