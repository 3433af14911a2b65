// Stands in for Brigadier's CommandDispatcher: keeps the command trees, runs a line and completes a partial one.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S> node = root;
        for (String word : input.trim().split(" +")) {
            node = child(node, word, context);
            if (node == null) break;
        }
        if (node == null || node.command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.command.run(context);
    }

    /**
     * The last word of the input is the one being typed; what the argument nodes there suggest is
     * offered, as on a client's tab key.
     */
    public List<String> complete(String input, S source) {
        CommandContext<S> context = new CommandContext<>(source);
        String[] words = input.stripLeading().split(" ", -1);
        List<String> completions = new ArrayList<>();
        ArgumentBuilder<S> node = root;
        for (int i = 0; i < words.length - 1; i++) {
            node = child(node, words[i], context);
            if (node == null) return completions;
        }
        for (ArgumentBuilder<S> child : node.children) {
            if (child.suggestions == null || !child.requirement.test(source)) continue;
            try {
                completions.addAll(child.suggestions.getSuggestions(context, new SuggestionsBuilder()).join().list());
            } catch (CommandSyntaxException ignored) {
            }
        }
        return completions;
    }

    // The first child the source may use that takes the word; an argument's value goes into the context.
    private ArgumentBuilder<S> child(ArgumentBuilder<S> node, String word, CommandContext<S> context) {
        for (ArgumentBuilder<S> child : node.children) {
            if (!child.requirement.test(context.getSource())) continue;
            if (child.type != null) {
                context.put(child.name, child.type.parse(word));
                return child;
            }
            if (child.name.equals(word)) return child;
        }
        return null;
    }
}
