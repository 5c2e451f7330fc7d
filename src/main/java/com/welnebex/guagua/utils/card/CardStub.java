package com.welnebex.guagua.utils.card;

public class CardStub {
}
