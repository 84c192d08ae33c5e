CREATE TABLE IF NOT EXISTS mage_component (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    code VARCHAR(255),
    constant_privilege_module_id BIGINT,
    constant_privilege_operation_id BIGINT,
    is_route TINYINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS mage_component_has_interface (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    component_id BIGINT,
    interface_id BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS mage_constant_privilege_module (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    code VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS mage_constant_privilege_operation (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    code VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS mage_constant_privilege_term (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    code VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS mage_field (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    code VARCHAR(255),
    interface_id BIGINT,
    constant_privilege_module_id BIGINT,
    constant_privilege_term_id BIGINT,
    is_system TINYINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS mage_interface (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    url VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS mage_interface_in_role_has_field (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    role_id BIGINT,
    interface_id BIGINT,
    component_id BIGINT,
    field_id BIGINT,
    is_readonly TINYINT,
    is_hidden TINYINT,
    is_searchable TINYINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS mage_interface_in_role_has_view_range (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    role_id BIGINT,
    interface_id BIGINT,
    component_id BIGINT,
    view_range_id BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS mage_menu (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    code VARCHAR(255),
    p_id BIGINT,
    terminal_id BIGINT,
    role_id BIGINT,
    sort INT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS mage_menu_has_component (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    menu_id BIGINT,
    component_id BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS mage_role (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    company_id BIGINT,
    name VARCHAR(255),
    desc_name VARCHAR(255),
    system_level TINYINT,
    is_admin TINYINT,
    is_system TINYINT,
    is_deleted TINYINT,
    create_time DATETIME,
    update_time DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS mage_role_has_component (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    role_id BIGINT,
    component_id BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS mage_terminal (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS mage_terminal_has_component (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    terminal_id BIGINT,
    component_id BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS mage_view_range (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    level TINYINT
) DEFAULT CHARSET = utf8mb4;

INSERT IGNORE INTO mage_view_range (id, name, level) VALUES
    (1, '自己', 11),
    (2, '自己的下级', 12),
    (3, '公司', 21),
    (4, '公司的下级', 22);
