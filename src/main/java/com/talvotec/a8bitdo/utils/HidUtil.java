package com.talvotec.a8bitdo.utils;

public class HidUtil {
}
