/*
 * Defines the markdown tree's node and its links. Each AstNode pairs a fixed type with a mutable
 * link record, so nodes can exist before the tree is wired together. Node types split into block
 * and inline kinds. Render payloads attach through MetadataBlock, and tool usages through
 * XToolUsage.
 */
package render.model

/**
 * One node of the parsed markdown tree: what it is (its type) and where it sits (its links).
 * The app's own copy of the rich-text markdown AST, which adds the render and tool-usage types.
 */
class AstNode(
    val type: AstNodeType,
    val links: AstNodeLinks,
)

/** Parent, children and siblings of a node; filled in while the tree is converted. */
class AstNodeLinks(
    var parent: AstNode? = null,
    var firstChild: AstNode? = null,
    var lastChild: AstNode? = null,
    var previous: AstNode? = null,
    var next: AstNode? = null,
)

/** What a node is: a block (paragraph, code block, render block ...) or an inline run. */
abstract class AstNodeType

/**
 * Block and inline bases let code branch on a node's layout role with a single type check.
 */
abstract class AstBlockNode : AstNodeType()

abstract class AstInlineNodeType : AstNodeType()

/** The payload of a render node (citation, searched image ...). */
interface RenderMetadata

/** A node type that carries render metadata. */
interface MetadataBlock {
    /**
     * Any node type implementing this exposes its payload, so code can read metadata without
     * knowing the concrete type.
     */
    val metadata: RenderMetadata
}

/** The payload of a tool-usage block (a search the model ran). */
sealed interface XToolUsage
