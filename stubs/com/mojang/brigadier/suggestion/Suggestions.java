// Stands in for Brigadier's Suggestions: the words offered for completion.
package com.mojang.brigadier.suggestion;

import java.util.List;

public record Suggestions(List<String> list) {}
